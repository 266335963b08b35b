/*
 * Bean of six package-private string fields with plain accessors; classes in the same package may
 * also read the fields directly. Its one piece of logic turns the card category code into a
 * display label.
 */
package com.briravel.yxsi.model;

public class MyCard {
    String accNo;//账号
    String customerNm;//户名
    String genre;//卡类别
    String image;
    String logo;//银行编号
    String rcvInst;//接收机构

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getGenre() {
        return genre;
    }

    /**
     * Maps "01" to "04" to their labels, so "03" gives "二代社保卡". Any other code returns null. A
     * null genre throws NullPointerException, because Java throws on a switch over a null String.
     */
    public String getGenreText(){
        String text=null;
        switch (genre){
            case "01":
                text="储蓄卡";
                break;
            case "02":
                text="信用卡";
                break;
            case "03":
                text="二代社保卡";
                break;
            case "04":
                text="三代社保卡";
                break;
        }
        return text;
    }
    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRcvInst() {
        return rcvInst;
    }

    public void setRcvInst(String rcvInst) {
        this.rcvInst = rcvInst;
    }

    public String getCustomerNm() {
        return customerNm;
    }

    public void setCustomerNm(String customerNm) {
        this.customerNm = customerNm;
    }
}
