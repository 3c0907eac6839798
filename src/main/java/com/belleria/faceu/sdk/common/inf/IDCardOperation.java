package com.belleria.faceu.sdk.common.inf;

/**
 * 身份证（OCR）相关配置
 */
public class IDCardOperation {
}
