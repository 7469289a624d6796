/*
 * A mutable record of eight strings: name, jname, contacts, tel, wx, mail, zhizhao and xuke. Each
 * has a plain getter and setter with no checks. A caller fills it field by field, and any field
 * never set reads back as null.
 */
package com.app.taoren.common.model;

public class UserGroupUpdateInfo extends BaseBean {

    /**
     * Setters store values unchecked, so null and empty strings are kept as they are. Any format
     * check, for example on tel or mail, has to happen before the setter is called.
     */
    private String name;
    private String jname;
    private String contacts;
    private String tel;
    private String wx;
    private String mail;
    private String zhizhao;
    private String xuke;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getXuke() {
        return xuke;
    }

    public void setXuke(String xuke) {
        this.xuke = xuke;
    }
}
