/*
 * Wraps a single file string, read through getFile and null until assigned from outside.
 */
package com.app.taoren.common.model;

public class UpdateFile extends BaseBean {

    private String file;

    public String getFile() {
        return file;
    }
}
