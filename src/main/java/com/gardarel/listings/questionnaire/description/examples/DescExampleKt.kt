/*
 * Defines two fixed lists of four sample listing descriptions each: vehicleExamples for lots and
 * parking spaces, and nonVehicleExamples for an attic, a warehouse, a closet and a storage unit.
 * LQDescExamplePresenter shows the vehicle list when the questionnaire state says the space can
 * store a vehicle, and the other list otherwise. The JvmName annotation makes Java callers reach
 * both lists as static getters on a class named DescExampleKt, not the DescExampleKtKt the file
 * name would give.
 */
@file:JvmName("DescExampleKt")

package com.gardarel.listings.questionnaire.description.examples

/**
 * This is a read-only list built once, when the file's class is first loaded. Entry order is kept,
 * and the presenter hands the list on unchanged. Long descriptions are joined with +, and each
 * joined piece ends in a space so its last word doesn't run into the next piece.
 */
val nonVehicleExamples = listOf(
  DescExample(
    imgUrl = "https://assets.example/img/host/200/attic-space.png",
    title = "10x12 Attic",
    subtitle = "Utah",
    desc = "Spacious attic less than 5 minutes from the University! There’s a lot of space, " +
      "so the dimensions of this listing can be altered to fit your needs. It’s clean " +
      "and safe. I’m happy to show it to you any time."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/warehouse-space.png",
    title = "50x50 Warehouse",
    subtitle = "California",
    desc = "I have a warehouse available to rent for storage. It's a commercial building in a very welcoming and safe neighborhood near Highway. You will have 24/7 access. There are security cameras that monitor the space."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/closet-space.png",
    title = "5x2 Closet",
    subtitle = "Utah",
    desc = "The empty closet is climate controlled, very clean, and secure space. Perfect for a college student! Most of my kids are moved out so this room will remain empty and undisturbed. We are flexible in giving access to your belongings as long as we are given at least 24 hour notice beforehand."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/self-storage-unit-space.png",
    title = "12x28 Storage Unit",
    subtitle = "Utah",
    desc = "Rent this large 12x28 storage unit space in the heart of Bountiful just 2 minutes " +
      "from the I 15 freeway! Traditional style storage unit for half the traditional cost " +
      "by renting through Neighbor! Open private entrance and no stairs so you are not going " +
      "into any home or basement and will have easy entrance and exit for moving in and out. " +
      "24/7 open storage so lots of flexibility! Come check this space out!"
  )
)

/**
 * Three of the four entries use the same unpaved-lot image URL, so only title, subtitle and text
 * tell them apart. All four are still unequal as data class values because their titles or texts
 * differ. Adding or removing an entry here changes only what vehicle-capable spaces are shown.
 */
val vehicleExamples = listOf(
  DescExample(
    imgUrl = "https://assets.example/img/host/200/unpaved-lot-space.png",
    title = "20x10 Unpaved Lot",
    subtitle = "California",
    desc = "We have a huge lot that is private and easily accessible. It’s great for storing " +
      "RVs, cars, or anything else that you need to storage. We are also walking distance " +
      "from the Metrolink which makes it very convenient. Protected by a fence. Please " +
      "message me with the size of your vehicle and I can create a custom listing for you."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/parking-lot-space.png",
    title = "30x10 Parking Lot",
    subtitle = "California",
    desc = "Enclosed and private parking space inside of an apartment complex. Located in a " +
      "safe and quiet neighborhood. The building blocks most of the sunlight so that your car " +
      "won’t heat up too much. I'll provide access code when you move-in. After that you will " +
      "have 24/7 access."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/unpaved-lot-space.png",
    title = "12x40 Unpaved Lot",
    subtitle = "Utah",
    desc = "Store your boat, rv or trailer on this 12x40 space in a gated lot. Tucked away in a " +
      "nice South Jordan neighborhood. Look at the host's Neighbor page to rent larger or smaller spaces."
  ),
  DescExample(
    imgUrl = "https://assets.example/img/host/200/unpaved-lot-space.png",
    title = "30x10 Unpaved Lot",
    subtitle = "Utah",
    desc = "One acre deep lot. Flat and clear ready for storage of your trailer, boat or RV. " +
      "Ten minutes from freeway. 24/7 access, come and go as your please. Lot is in a quiet " +
      "area of town and very safe. Owner lives across the street and keeps an eye on " +
      "everything. Security camera reaches this lot from the owners home."
  )
)
