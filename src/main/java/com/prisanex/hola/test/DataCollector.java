/*
 * Gathers strings in memory and later logs them. Both methods lock the same instance, so a send
 * never interleaves with an add.
 */
package com.prisanex.hola.test;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;

import java.util.ArrayList;
import java.util.List;

public class DataCollector {
    private List<String> dataList = new ArrayList<>();

    public synchronized void recordData(String data) {
        dataList.add(data);

    }

    public void sendData() {
        synchronized (this) {
            for (String data : dataList) {
                KLog.e(data);
            }

        }


    }

}
