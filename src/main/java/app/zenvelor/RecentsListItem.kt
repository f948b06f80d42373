package app.zenvelor

/**
 * One row of the recents list: a training or a heading row between them.
 */
interface RecentsListItem
