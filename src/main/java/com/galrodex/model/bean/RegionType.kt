package com.galrodex.model.bean

/**
 * value is the numeric code; codes have gaps, so look entries up by value, never by ordinal.
 */
enum class RegionType(val value: Int) {
    UNSPECIFIED(0),                     // 未特化房间
    REGION_SQUARE(1),                   // 广场
    REGION_HOME(2),                     // 个人家园
    REGION_COFFEE(10),                  // 咖啡
    REGION_CHAT_ROOM(11),               // 聊天室
    REGION_CP_ROOM(12),                 // cp 包厢
    REGION_STATE(21),                   // 状态区域
    REGION_PARTY_HOME_PAGE(22),         // 首页
    REGION_SEESAW(30),                  // 跷跷板
    REGION_SWINGS(31),                  // 秋千
    REGION_TREE_CHAIR(32),
    REGION_LIE_CHAIR(33),               // 躺椅
    REGION_CAFE_CHAIR(34),              // 咖啡躺椅
    REGION_WISH_SCENE_SMALL_HOME(35),   // 心愿
    REGION_PARTY_CINEMA(36),            // 影院
    REGION_PARTY_ROOM1(37),
    REGION_PARTY_ROOM2(38),
    REGION_PARTY_ROOM3(39),
    REGION_PARTY_ROOM4(40),
    REGION_PARTY_HOME(41),              // 房间
    REGION_WOLF_GAME_HALL(50),          // 狼人杀大厅
    REGION_WOLF_GAME_WAIT(51),          // 狼人杀等待
    REGION_WOLF_GAME(52),               // 狼人杀
    REGION_EMPTY(100);                  // 空地
}
