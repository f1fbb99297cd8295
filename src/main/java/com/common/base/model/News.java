package com.common.base.model;

import java.io.Serializable;

public class News implements Serializable {

}
