package storage

import com.tencent.mmkv.MMKV

/**
 * The MMKV instance behind one KeyValueStore.
 */
class ViewModel2(@JvmField val mmkv: MMKV)
