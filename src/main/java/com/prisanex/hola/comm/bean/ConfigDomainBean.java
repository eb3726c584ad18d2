/*
 * A read-only holder for six address and QR-code strings, extending BaseBean. The fields are
 * package-private and have no setters, so this class only exposes them through getters.
 */
package com.prisanex.hola.comm.bean;

import com.zallevik.meldanex.tigerobobaselib.base.BaseBean;

public class ConfigDomainBean extends BaseBean {
    String QRcodeUrl;
    String hostName;
    String shareQRcode;
    String recommendQRcode;
    String calendarQRcode;
   String dantaUrl ;

    public String getQRcodeUrl() {
        return QRcodeUrl;
    }

    public String getHostName() {
        return hostName;
    }

    public String getShareQRcode() {
        return shareQRcode;
    }

    public String getRecommendQRcode() {
        return recommendQRcode;
    }

    public String getCalendarQRcode() {
        return calendarQRcode;
    }

    public String getDantaUrl() {
        return dantaUrl;
    }
}
