// Stand-in, under the host only, for the device's start of the program's process: Robolectric
// creates this Application (named in src/test/resources/robolectric.properties) each time it
// starts the program, and it installs what the device has and Robolectric lacks before any of the
// program's code runs.
package com.branotor.app.host

import android.app.Application
import android.provider.MediaStore
import java.security.Security
import org.robolectric.Robolectric

class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // An empty key store at each start: the host gives each run a fresh install, and a fresh
        // install on a device starts with no keys.
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
        Security.addProvider(AndroidKeyStoreProvider())
        // The device's media provider, which keeps the public Downloads folder.
        Robolectric.buildContentProvider(HostMediaStoreProvider::class.java).create(MediaStore.AUTHORITY)
    }
}
