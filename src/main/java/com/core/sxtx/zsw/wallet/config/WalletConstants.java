/*
 * Holds two shared string constants, the codes "1" and "2".
 */
package com.core.sxtx.zsw.wallet.config;

public class WalletConstants {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
}
