package com.bravobex.data;

/**
 * The server's response envelope: code (200 is success), msg, data and, for paged lists, rows.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
    public T rows;
}
