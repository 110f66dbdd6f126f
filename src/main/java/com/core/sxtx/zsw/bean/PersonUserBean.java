/*
 * Models one user's profile and account state: ids, integral counts, teacher and membership flags,
 * fan and follow counts, membership start and end strings, remaining days, study time, coin
 * balances, a pay password and a nickname. It can be built empty through the no-argument
 * constructor and filled by setters, or built in one step through the 20-argument constructor,
 * which assigns each parameter to the field of the same name. toString renders every field.
 */
package com.core.sxtx.zsw.bean;

public class PersonUserBean {
    /**
     * Leaves id null, each int and double at zero and each String null until setters run.
     */
    public PersonUserBean() {
    }
    /**
     * Parameters follow the field declaration order; many adjacent ones are ints, so swapping two
     * of them, such as myfans and myfllow, still compiles, and every call site must match this
     * order exactly.
     */
    public PersonUserBean(Long id, int userid, int integralcount, int integral, int isopenteacher, int kaizhibo, int kaizhubo, String helps, int myfans, int myfllow, int oknum, int ismember, String memberbegindatetime, String memberdatetime, int effectivedays, int studytime, double coin, double totalCoin, String payPassword, String nickname) {
        this.id = id;
        this.userid = userid;
        this.integralcount = integralcount;
        this.integral = integral;
        this.isopenteacher = isopenteacher;
        this.kaizhibo = kaizhibo;
        this.kaizhubo = kaizhubo;
        this.helps = helps;
        this.myfans = myfans;
        this.myfllow = myfllow;
        this.oknum = oknum;
        this.ismember = ismember;
        this.memberbegindatetime = memberbegindatetime;
        this.memberdatetime = memberdatetime;
        this.effectivedays = effectivedays;
        this.studytime = studytime;
        this.coin = coin;
        this.totalCoin = totalCoin;
        this.payPassword = payPassword;
        this.nickname = nickname;
    }

    /**
     * A boxed Long, unlike the other numeric fields, so it can be null; unboxing a null result of
     * getId into a long throws NullPointerException.
     */
    private Long id;

    private int userid;//      用户id

    /**
     * Stored apart from integral; nothing here keeps one in step with the other.
     */
    private int integralcount;

    private int  integral;//         * 积分值

    /**
     * Kept as an int, so the class accepts any value here, as it also does for ismember.
     */
    private int  isopenteacher;//     * 是否老师

    private int  kaizhibo;

    /**
     * kaizhibo and kaizhubo are separate int fields with their own accessors, and the constructor
     * sets them from adjacent parameters.
     */
    private int kaizhubo;

    private String helps;

    private int  myfans;//         * 我的粉丝数

    private int myfllow;//         * 我关注的人

    private int oknum;//         * 完成课数量

    private int ismember;//          * 是否会员

    /**
     * Stored as unparsed strings; effectivedays is not derived from them here, so the three values
     * can disagree unless whatever sets them keeps them aligned.
     */
    private String memberbegindatetime;//     * 会员开始时间

    private String memberdatetime;//     * 会员到期时间

     private int effectivedays;//     * 剩余有效天数

    private int studytime;//     * 学习时长
    /**
     * coin and totalCoin are independent doubles; setting one leaves the other unchanged, and
     * neither is rounded.
     */
    private double coin;

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    private double totalCoin;

    public double getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    private String payPassword;
    private String nickname;

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getIntegralcount() {
        return integralcount;
    }

    public void setIntegralcount(int integralcount) {
        this.integralcount = integralcount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsopenteacher() {
        return isopenteacher;
    }

    public void setIsopenteacher(int isopenteacher) {
        this.isopenteacher = isopenteacher;
    }

    public int getKaizhibo() {
        return kaizhibo;
    }

    public void setKaizhibo(int kaizhibo) {
        this.kaizhibo = kaizhibo;
    }

    public int getKaizhubo() {
        return kaizhubo;
    }

    public void setKaizhubo(int kaizhubo) {
        this.kaizhubo = kaizhubo;
    }

    public String getHelps() {
        return helps;
    }

    public void setHelps(String helps) {
        this.helps = helps;
    }

    public int getMyfans() {
        return myfans;
    }

    public void setMyfans(int myfans) {
        this.myfans = myfans;
    }

    public int getMyfllow() {
        return myfllow;
    }

    public void setMyfllow(int myfllow) {
        this.myfllow = myfllow;
    }

    public int getOknum() {
        return oknum;
    }

    public void setOknum(int oknum) {
        this.oknum = oknum;
    }

    public int getIsmember() {
        return ismember;
    }

    public void setIsmember(int ismember) {
        this.ismember = ismember;
    }

    public String getMemberbegindatetime() {
        return memberbegindatetime;
    }

    public void setMemberbegindatetime(String memberbegindatetime) {
        this.memberbegindatetime = memberbegindatetime;
    }

    public String getMemberdatetime() {
        return memberdatetime;
    }

    public void setMemberdatetime(String memberdatetime) {
        this.memberdatetime = memberdatetime;
    }

    public int getEffectivedays() {
        return effectivedays;
    }

    public void setEffectivedays(int effectivedays) {
        this.effectivedays = effectivedays;
    }

    public int getStudytime() {
        return studytime;
    }

    public void setStudytime(int studytime) {
        this.studytime = studytime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Lists all 20 fields in declaration order; strings are wrapped in single quotes while numbers
     * print bare, so a fresh instance prints id=null and helps='null'.
     */
    @Override
    public String toString() {
        return "PersonUserBean{" +
                "id=" + id +
                ", userid=" + userid +
                ", integralcount=" + integralcount +
                ", integral=" + integral +
                ", isopenteacher=" + isopenteacher +
                ", kaizhibo=" + kaizhibo +
                ", kaizhubo=" + kaizhubo +
                ", helps='" + helps + '\'' +
                ", myfans=" + myfans +
                ", myfllow=" + myfllow +
                ", oknum=" + oknum +
                ", ismember=" + ismember +
                ", memberbegindatetime='" + memberbegindatetime + '\'' +
                ", memberdatetime='" + memberdatetime + '\'' +
                ", effectivedays=" + effectivedays +
                ", studytime=" + studytime +
                ", coin=" + coin +
                ", totalCoin=" + totalCoin +
                ", payPassword='" + payPassword + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
