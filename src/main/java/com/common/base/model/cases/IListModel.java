package com.common.base.model.cases;

public interface IListModel {
}
