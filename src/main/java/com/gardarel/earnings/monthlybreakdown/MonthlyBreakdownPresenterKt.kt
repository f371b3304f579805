package com.gardarel.earnings.monthlybreakdown
