package com.common.base.model;

import java.io.Serializable;

public class AlbumVideo implements Serializable {

}
