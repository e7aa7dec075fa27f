/*
 * Every field is a string, flags included, so iscover and verify hold text such as "1".
 */
package com.mm.michat.personal.model;

/**
 * One photo of an album, as the server and the cached profile give it.
 */
public class PhotoModel {
    public String id;
    public String url;
    public String iscover;
    public String verify;
    public String reason;
}
