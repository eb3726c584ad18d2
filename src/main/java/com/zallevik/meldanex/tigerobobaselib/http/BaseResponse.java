package com.zallevik.meldanex.tigerobobaselib.http;

/** The server's reply envelope, for Java callers. */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
