/*
 * Exercises overload resolution and a thread pool. The constructor calls sayHell with a Child
 * typed as Parent, then submits four record tasks and one send task to a pool of five threads.
 */
package com.prisanex.hola.test;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainTest {
    public MainTest() {
        // the cast selects the Parent overload; getName() still dispatches to Child
        sayHell((Parent) new Child());
        DataCollector collector = new DataCollector();

        ExecutorService executor  = Executors.newFixedThreadPool(5);

        for (int i = 0; i < 4; i++) {
            executor.execute(()->{
                collector.recordData("data");
            });
        }
        // The pool runs these tasks on separate threads, so the send may start before every record
        // has run and log fewer than four entries.
        executor.execute(()->{
            collector.sendData();
        });
        // shutdown lets already submitted tasks run to completion but rejects any later
        // submissions.
        executor.shutdown();
    }


    private void sayHell(Parent parent) {
        KLog.e("hello parent:" + parent.getName());
    }

    private static void sayHell(Child child) {
        KLog.e("hello child:" + child.getName());
    }



    private static class Parent {
        public String getName() {
            KLog.e("Parent getName");
            return "parent";
        }
    }

    private static class Child extends Parent {
        @Override
        public String getName() {
            KLog.e("Child getName");
            return "child";
        }
    }
}
