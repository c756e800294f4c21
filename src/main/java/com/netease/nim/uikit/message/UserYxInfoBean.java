package com.netease.nim.uikit.message;

import java.io.Serializable;

/**
 * NIM account data of a user; no field is read yet.
 */
public class UserYxInfoBean implements Serializable {
}
