package app.training

/**
 * What a workout needs: nothing, small equipment, or machines.
 */
enum class EquipmentType {
    NONE,
    EQUIPMENTS,
    MACHINES
}
