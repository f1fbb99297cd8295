package com.common.base.model.search;

import java.io.Serializable;

public class SearchDoctor implements Serializable {
}
