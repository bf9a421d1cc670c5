/*
 * A read-only reply holder: the fields have no setters and are filled from outside. Callers such
 * as CommentActivity test isFlag before casting getData to the payload type they expect.
 */
package com.quaridor.offerbox.provider.rest;

/**
 * Envelope of every API reply: flag tells success, data carries the payload and message the
 * server's text. upgradeApk, tokenExpired and userBlocked mark the failures that
 * ResponseCheckAction turns into an update screen or a broadcast.
 */
public class Response<T> {
    private boolean flag;
    private T data;
    private String message;
    private boolean upgradeApk;
    private boolean tokenExpired;
    private boolean userBlocked;

    public boolean isFlag() {
        return flag;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The three failure markers are read through methods named after the fields, not through
     * is-getters.
     */
    public boolean upgradeApk() {
        return upgradeApk;
    }

    public boolean tokenExpired() {
        return tokenExpired;
    }

    public boolean userBlocked() {
        return userBlocked;
    }
}
