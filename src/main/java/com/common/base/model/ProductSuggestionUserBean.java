/*
 * Serializable product suggestion holding an id, a product name and advice instructions, read
 * through getters and never changed by its own code.
 */
package com.common.base.model;

import java.io.Serializable;

public class ProductSuggestionUserBean implements Serializable {
    public String id;
    public String productName;
    public String adviceInstructions;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getAdviceInstructions() {
        return adviceInstructions;
    }
}
