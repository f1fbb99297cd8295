/*
 * Serializable holder of public, mutable client id, store id and store URL strings.
 */
package com.common.base.model.mall;

import java.io.Serializable;

public class ClientDTO implements Serializable {
    public String clientId;
    public String storeId;
    public String storeURL;
}
