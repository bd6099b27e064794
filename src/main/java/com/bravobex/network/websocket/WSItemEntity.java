/*
 * Holds five public String fields as a Serializable value with no behaviour.
 */
package com.bravobex.network.websocket;

import java.io.Serializable;

public class WSItemEntity implements Serializable {
    public String id;
    public String consumedState;
    public String consumedNumDuction;
    public String productionNum;
    public String differentQuantity;
}
