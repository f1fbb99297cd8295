package com.common.base.model;

public interface HomeTypeInterface {
}
