/*
 * Keeps the user's profile, contact, bank card, membership and token values as public @Property
 * fields on one instance that is created eagerly when the class loads. Callers reach that instance
 * only through getInstance, because both constructors are private. initTag and initType supply the
 * values that the QsProperties base asks subclasses for.
 */
package com.core.sxtx.zsw.common.config.model;

import com.core.sxtx.zsw.bean.ModelHotWord;
import com.core.sxtx.zsw.bean.ModelWord;
import com.core.sxtx.zsw.common.config.Property;
import com.core.sxtx.zsw.common.config.QsProperties;

/** 用户配置 */
public class UserConfig extends QsProperties {

    /**
     * Built once under the name "User_Config". Nothing in this class reassigns it, so getInstance
     * always returns this same object.
     */
    private static volatile UserConfig USER_CONFIG = new UserConfig("User_Config");


    @Override
    public String initTag() {
        // The tag is the runtime simple class name, which here is "UserConfig".
        return getClass().getSimpleName();
    }

    private UserConfig() {
        super();
    }

    private UserConfig(String name) {
        super(name);
    }

    @Property
    public ModelWord modelWord;


    @Property
    public int integral;


    @Property
    public ModelHotWord historyBean;

    /**收件人姓名*/
    @Property
    public String userName;
    /**收件人电话*/
    @Property
    public String userPhone;



    @Property
    public boolean isShowNotation;

    @Property
    public String personid;
    @Property
    public String nickName;
    /**
     * Held as a double, so the stored amount carries binary floating-point rounding.
     */
    @Property
    public double currentresidualincome;
    @Property
    public String userToken;

    @Property
    public String tel;
    @Property
    public String cardName;
    @Property
    public String cardInfo;
    @Property
    public String bankInfo;
    @Property
    public String branch;
    /**
     * Kept as a String, unlike the boolean isShowNotation, so callers compare text rather than
     * test a flag.
     */
    @Property
    public String isMember;


    @Property
    public String isTeacher;


    @Override
    public int initType() {
        return 2;
    }

    public static  UserConfig getInstance() {
        return  USER_CONFIG;
    }
}
