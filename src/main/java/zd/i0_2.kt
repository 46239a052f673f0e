package zd

/** The file system inside a zip file: its path, the file system holding it, and its entries by path. */
class i0_2(@JvmField val a: v_2, @JvmField val b: s_2, @JvmField val c: Map<v_2, ae.g_2>)
