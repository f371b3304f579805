package com.gardarel.profile.edit
