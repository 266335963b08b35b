/*
 * Carries one user's profile as thirteen String fields beside a token, all readable through
 * getters. Every field is a plain String, including sex and birthday, so no format or range is
 * checked here. Phone is the only field with a public setter; the other fields get their values
 * from outside, so renaming any field changes which key fills it.
 */
package com.briravel.yxsi.model;

/**
 * Field names are the JSON keys and the keys PersonalInfoActivity sets by reflection.
 */
public class UserInfo {
    /**
     * The token travels in the same object as the profile fields, so whoever holds a UserInfo also
     * holds the token.
     */
    private String token;
    private String nickname;
    private String signature;
    private String description;
    private String name;
    private String sex;
    private String birthday;
    private String email;
    private String qq;
    private String weixin;
    private String weibo;
    private String address;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only public setter; changing phone here does not touch any other field.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
