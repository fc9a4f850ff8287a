/*
 * Holds a document type's id and name, both set by its only constructor, and a File string that
 * stays null until setFile assigns it.
 */
package com.solvavel.ecollectCF.pojo;

public class DocumentType {

    public String id;
    public String name;
    /**
     * A String, not java.io.File; it is capitalised, so setFile assigns it without this.
     */
    public String File;

    public DocumentType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getFile() {
        return File;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFile(String file) {
        File = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DocumentType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", File='" + File + '\'' +
                '}';
    }
}
