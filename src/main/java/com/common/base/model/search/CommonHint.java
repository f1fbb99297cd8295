package com.common.base.model.search;

public interface CommonHint {
}
