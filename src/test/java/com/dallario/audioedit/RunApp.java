/*
 * Entry point that starts the remote server, sets the step list, runs AppLauncher's single test
 * through JUnitCore, prints each failure's stack trace, and exits with the outcome.
 */
package com.dallario.audioedit;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

import remote.RemoteServer;

/**
 * Starts the app under Robolectric as a program: mvn -q test-compile exec:exec@run [-Drun.click=id1,id2]
 * [-Drun.sounds=DIR]. The remote services' stand-in runs first, serving the sound-effect files from DIR.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        String sounds = System.getProperty("run.sounds", "");
        System.out.println("remote services at " + RemoteServer.start(sounds.isEmpty() ? null : new File(sounds)));
        // A non-empty first argument sets the click property, replacing any value given on the
        // command line.
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("click", args[0]);   // id names of the views to click, in order
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // System.exit ends the JVM even while other threads still run, with 0 on success and 1
        // otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
