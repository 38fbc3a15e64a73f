package com.example.administrator.teagarden.entity.beauty;

/**
 * Phone, SMS code and the password twice, as the register and change password forms send them.
 */
public class RegisterBeauty {
    private String phonenum;
    private String smscode;
    private String password;
    private String repassword;

    public RegisterBeauty(String phonenum, String smscode, String password, String repassword) {
        this.phonenum = phonenum;
        this.smscode = smscode;
        this.password = password;
        this.repassword = repassword;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getSmscode() {
        return smscode;
    }

    public String getPassword() {
        return password;
    }

    public String getRepassword() {
        return repassword;
    }
}
