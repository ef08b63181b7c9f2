package com.alipay.sdk.app;

/**
 * Test code only: acts out a buyer who pays in the Alipay app, which the PayTask stand-in otherwise
 * answers as unpaid.
 */
public class AlipayForTests {

    public static void paid(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "6001";
    }
}
