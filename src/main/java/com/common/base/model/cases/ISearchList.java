package com.common.base.model.cases;

public interface ISearchList<T> {
}
