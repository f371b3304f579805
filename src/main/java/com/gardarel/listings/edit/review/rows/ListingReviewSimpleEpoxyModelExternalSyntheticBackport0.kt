package com.gardarel.listings.edit.review.rows
