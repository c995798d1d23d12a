/*
 * Integer status codes: standard HTTP values for client errors and negative values for the other
 * cases.
 */
package com.ce.applock.common;

public class Constant {
    public final static int HttpStatusHttp = -2;

    public final static int HttpStatusNetwork = -2;

    public final static int HttpStatusUnauthorized = 401;

    public final static int HttpStatusLack = 400;

    public final static int HttpStatusNotFound = 404;

    public final static int HttpStatusUnknown = -1;
}
