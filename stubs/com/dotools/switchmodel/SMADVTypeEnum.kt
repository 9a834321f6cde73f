// Stand-in for the ad network types of the maker's ad-switch library, which no registry serves.
package com.dotools.switchmodel

enum class SMADVTypeEnum {
    CSJ, CSJMORE, GDT, KS, HW
}
