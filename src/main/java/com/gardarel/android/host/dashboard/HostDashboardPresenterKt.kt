package com.gardarel.android.host.dashboard
