package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;

import kotlin.io.path.PathTreeWalkApiModelOutline0;

import org.junit.Test;

/**
 * Runs on the plain JVM with the platform's classes: Robolectric never loads package kotlin.* into
 * its sandbox, so these wrappers can't hand it platform objects there. The view wrappers need a
 * context and so are left out.
 */
public class ApiWrappersTest {

    @Test
    public void pathWrappersReturnThePlatformObjectsTheyWrap() {
        assertEquals("news", PathTreeWalkApiModelOutline0.createNotificationChannelGroup("news", "News").getId());
        assertEquals("/a", PathTreeWalkApiModelOutline0.createFileSystemException("/a").getFile());
        assertEquals("/b", PathTreeWalkApiModelOutline0.createFileSystemLoopException("/b").getFile());
    }
}
