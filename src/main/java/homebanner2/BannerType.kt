package homebanner2

/** Which banner the home screen shows; each type opens its own action when tapped. */
enum class BannerType {
    EvriBex,
    OutOfContract,
    Yanga,
}
