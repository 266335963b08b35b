package com.briravel.yxsi.model;

/**
 * 社保信息查询内容
 */
public class SbcxInfoModel {
}
