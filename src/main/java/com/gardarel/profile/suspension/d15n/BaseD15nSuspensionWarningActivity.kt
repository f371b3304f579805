package com.gardarel.profile.suspension.d15n

import com.gardarel.profile.suspension.hostquality.SuspensionBaseActivity

/** Base of the off-platform-contact (disintermediation) warning. */
abstract class BaseD15nSuspensionWarningActivity : SuspensionBaseActivity()
