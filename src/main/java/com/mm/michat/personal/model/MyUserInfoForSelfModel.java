/*
 * Looked up by userid through UserInfoTable; responsejson is the text that UserInfoParser reads.
 */
package com.mm.michat.personal.model;

/**
 * The cached profile row of a user: the profile JSON as the server sent it.
 */
public class MyUserInfoForSelfModel {
    public String userid;
    public String responsejson;
}
