package com.prisanex.hola.comm.share;

/**
 * One share target: its label, its icon resource and the share URL that ShareManager parses.
 */
public class OptionsBean {
    private String name;
    private int icon;
    private String url;

    public OptionsBean(String name, int icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
