package com.ce.applock.network;

/**
 * For base request
 */
public class BaseRequest {
}
