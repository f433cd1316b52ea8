package com.sysaren.linkme.lib.tracking;

/**
 * 数据埋点记录
 */
public interface IDataRecord {
}
