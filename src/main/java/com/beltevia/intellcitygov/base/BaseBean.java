package com.beltevia.intellcitygov.base;

import java.io.Serializable;

/**
 * bean 设置实现 Serializable
 */
public class BaseBean implements Serializable {
}
