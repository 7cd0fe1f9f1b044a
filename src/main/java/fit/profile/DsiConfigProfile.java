/*
 * Builds, once at class initialization, a shared Message3 template named "dsi_config" with number
 * 40, and lets instances be created from another Message3. The static block adds one
 * FieldDefinition2 per entry, and each entry pairs a name and a number with a BaseType. Three BYTE
 * entries, data_5, data_6 and data_15, also get ordered Component lists. Those lists refer by
 * number to the entries 101–136 declared further down, and repeat some of those numbers several
 * times. Because the component lists are reached by position through CONFIG.fields.get(i), the
 * order of the addField calls is part of the layout and must not change.
 */
package fit.profile;

/**
 * Subclass of Message3 that keeps no instance state of its own; all of its layout sits in the
 * static CONFIG template.
 */
public class DsiConfigProfile extends Message3{
    /**
     * Assigned exactly once, in the static block below, as Java requires of a blank static final;
     * protected, so subclasses and classes in fit.profile can read the template. Every instance
     * shares this one object.
     */
    protected static final Message3 CONFIG;
    /**
     * Delegates straight to the Message3 constructor that takes another message; this class adds
     * nothing per instance, so the result depends only on that superclass constructor and the
     * argument passed in.
     */
    public DsiConfigProfile(final Message3 message){
        super(message);
    }
    static{
        // The name and the number 40 are fixed for the template; every addField call below works
        // on this one object.
        CONFIG = new Message3("dsi_config", 40);
        // Each BaseType local only shortens the calls that follow; it is declared just before its
        // first use, and each one is final.
        final BaseType UINT16 = BaseType.UINT16;

        // In every definition in this block the third argument goes with the base type: 132 with
        // UINT16, 2 with UINT8 and CHECKSUM, 13 with BYTE, 140 with UINT32Z, 133 with SINT32, 131
        // with SINT16 and 1 with SINT8; keep them paired when adding entries. This is the first
        // addField call, so version is the entry the later get(1), get(2) and get(3) counts start
        // from.
        CONFIG.addField(new FieldDefinition2("version",0,132,1.0,0.0,"",false,UINT16));
        
        final BaseType BYTE = BaseType.BYTE;
        // The second argument, 5, matches the name suffix, as 6 and 15 do for the two entries that
        // follow.
        CONFIG.addField(new FieldDefinition2("data_5",5,13,1.0,0.0,"",false,BYTE));
        // Index 1 reaches data_5 only because it is the second addField call; inserting an entry
        // above it would attach these 35 components to another entry. Each component's first
        // argument is the number of a definition added further down, for example 118 for
        // mfg_test_bits, and every component here passes false, 1.0 and 0.0.
        CONFIG.fields.get(1).components.add(new Component(118,false,8,1.0,0.0));
        // The components for 103 and 102 carry 4 in the third position, against 8 for the other
        // UINT8 targets, so together the pair matches one 8 entry.
        CONFIG.fields.get(1).components.add(new Component(103,false,4,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(102,false,4,1.0,0.0));
        // The run 105, 106, 107, 108, 109 occurs three times in a row, with third arguments 32,
        // 32, 16, 8, 8; a number can appear more than once in a component list.
        CONFIG.fields.get(1).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(109,false,8,1.0,0.0));
        // Four 111/112 pairs follow, each with third arguments 8 and 8, so the two SINT8 targets
        // share eight entries between them.
        CONFIG.fields.get(1).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(112,false,8,1.0,0.0));
        // The tail refers to 110, 114, 113, 101, an entry with 255, then 115, 116, 117 and 104;
        // this exact ordering, from 255 on, also closes the data_15 list.
        CONFIG.fields.get(1).components.add(new Component(110,false,16,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(114,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(113,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(101,false,16,1.0,0.0));
        // No addField call in this block uses 255 as its second argument.
        CONFIG.fields.get(1).components.add(new Component(255,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(115,false,8,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(116,false,16,1.0,0.0));
        CONFIG.fields.get(1).components.add(new Component(117,false,16,1.0,0.0));
        // The third arguments in this list add up as 16 for the first three entries, plus 3 × 96
        // for the repeated runs, plus 64 for the pairs, plus 192 for the tail, which gives 496.
        CONFIG.fields.get(1).components.add(new Component(104,false,32,1.0,0.0));

        // Third addField call, so this entry is what get(2) returns in the lines that follow.
        CONFIG.addField(new FieldDefinition2("data_6",6,13,1.0,0.0,"",false,BYTE));
        // These 35 components match data_5's list entry for entry and in the same order, so their
        // third arguments also total 496; a change meant for both lists has to be made in each.
        CONFIG.fields.get(2).components.add(new Component(118,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(103,false,4,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(102,false,4,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(110,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(114,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(113,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(101,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(255,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(115,false,8,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(116,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(117,false,16,1.0,0.0));
        CONFIG.fields.get(2).components.add(new Component(104,false,32,1.0,0.0));

        // Fourth addField call; get(3) in the next 148 lines depends on this position.
        CONFIG.addField(new FieldDefinition2("data_15",15,13,1.0,0.0,"",false,BYTE));
        // The first 26 entries, up to the last 111/112 pair, repeat the start of data_5 and
        // data_6. After that the list diverges.
        CONFIG.fields.get(3).components.add(new Component(118,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(103,false,4,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(102,false,4,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(105,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(106,false,32,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(107,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(112,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(111,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(112,false,8,1.0,0.0));
        // A 12-entry group starts here: 119, 120, 121, then three 122 entries, three 108 and three
        // 109. Its third arguments add up to 16 + 8 + 8 + 48 + 24 + 24 = 128. The group occurs
        // eight times in a row, ending before the 110 entry.
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(119,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(120,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(121,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(122,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(108,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(109,false,8,1.0,0.0));
        // After the eight groups come 110 and the seven entries 123 to 129, each with 16, for 112
        // in total. These are followed by 114 and 113.
        CONFIG.fields.get(3).components.add(new Component(110,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(123,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(124,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(125,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(126,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(127,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(128,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(129,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(114,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(113,false,8,1.0,0.0));
        // 130 is listed three times here, and the six numbers 131 to 136 each once, all with 8.
        CONFIG.fields.get(3).components.add(new Component(130,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(130,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(130,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(131,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(132,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(133,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(134,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(135,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(136,false,8,1.0,0.0));
        // 255 appears twice, once before and once after 101; the last six entries match the end of
        // the data_5 list.
        CONFIG.fields.get(3).components.add(new Component(255,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(101,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(255,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(115,false,8,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(116,false,16,1.0,0.0));
        CONFIG.fields.get(3).components.add(new Component(117,false,16,1.0,0.0));
        // This list's third arguments add up as 368 for the shared start, plus 8 × 128 for the
        // groups, plus 320 for the tail, which gives 1712.
        CONFIG.fields.get(3).components.add(new Component(104,false,32,1.0,0.0));

        // First of the definitions whose numbers, 101 to 136, the component lists above refer to.
        // Their addField order, not their numbers, sets their index in fields.
        CONFIG.addField(new FieldDefinition2("control_bits",101,132,1.0,0.0,"",false,UINT16));
        final BaseType UINT8 = BaseType.UINT8;
        // 102 and 103 are UINT8 definitions, while the components that refer to them carry 4.
        CONFIG.addField(new FieldDefinition2("hardware_major_version",102,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("hardware_minor_version",103,2,1.0,0.0,"",false,UINT8));
        final BaseType UINT32z = BaseType.UINT32Z;
        // The only UINT32Z definition and the only use of 140. Each component list refers to 104
        // once, as its last entry, with 32.
        CONFIG.addField(new FieldDefinition2("serial_number",104,140,1.0,0.0,"",false,UINT32z));
        final BaseType SINT32 = BaseType.SINT32;
        // 105 and 106 are the two SINT32 definitions; every component that refers to either one
        // carries 32.
        CONFIG.addField(new FieldDefinition2("accel_offset",105,133,1.0,0.0,"",false,SINT32));
        CONFIG.addField(new FieldDefinition2("accel_sens",106,133,1.0,0.0,"",false,SINT32));
        final BaseType SINT16 = BaseType.SINT16;
        // SINT16 definitions pass 131. The components that refer to 107, 110, 119, 122 and 123 to
        // 125 carry 16, the same as those for the UINT16 targets 101, 116, 117 and 126 to 129.
        CONFIG.addField(new FieldDefinition2("accel_temp_slope",107,131,1.0,0.0,"",false,SINT16));
        CONFIG.addField(new FieldDefinition2("accel_variance",108,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("accel_delta",109,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("cal_temperature",110,131,1.0,0.0,"",false,SINT16));
        final BaseType SINT8 = BaseType.SINT8;
        // One of only two definitions whose fourth argument differs from 1.0 and whose sixth
        // argument is not empty. This one passes 512.0 and "%" with SINT8; every component that
        // refers to it still passes 1.0 and 0.0.
        CONFIG.addField(new FieldDefinition2("speed_slope_adjust",111,1,512.0,0.0,"%",false,SINT8));
        // Passes 256.0 and "m/s". Like 111 it is SINT8 with 1 in third place, and it is referred
        // to only through the 111/112 pairs.
        CONFIG.addField(new FieldDefinition2("speed_offset_adjust",112,1,256.0,0.0,"m/s",false,SINT8));
        // 113 and 114 are each referred to once per component list, always as 114 followed by 113.
        CONFIG.addField(new FieldDefinition2("dco_cal",113,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("bc1_cal",114,2,1.0,0.0,"",false,UINT8));
        // 115 is referred to by all three lists, always right after the last 255 entry.
        CONFIG.addField(new FieldDefinition2("fuse_key",115,2,1.0,0.0,"",false,UINT8));
        // 116 and 117 are both UINT16 and 132, and they sit next to each other near the end of
        // every component list.
        CONFIG.addField(new FieldDefinition2("config_crc",116,132,1.0,0.0,"",false,UINT16));
        CONFIG.addField(new FieldDefinition2("serial_number_crc",117,132,1.0,0.0,"",false,UINT16));
        // mfg_test_bits is number 118, the target of the first component in each of the three
        // lists.
        CONFIG.addField(new FieldDefinition2("mfg_test_bits",118,2,1.0,0.0,"",false,UINT8));
        // 119 to 121 are referred to only from the data_15 groups, once per group.
        CONFIG.addField(new FieldDefinition2("temp_cal_temperature",119,131,1.0,0.0,"",false,SINT16));
        CONFIG.addField(new FieldDefinition2("temperature_variance",120,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("temperature_delta",121,2,1.0,0.0,"",false,UINT8));
        // Each data_15 group refers to 122 three times in a row, so this one definition is named
        // 24 times across the eight groups.
        CONFIG.addField(new FieldDefinition2("accel_offset_shift",122,131,1.0,0.0,"",false,SINT16));
        // 123 to 125 are SINT16 definitions like 119 and 122, and data_15 refers to each of them
        // once, after the groups.
        CONFIG.addField(new FieldDefinition2("temperature_offset",123,131,1.0,0.0,"",false,SINT16));
        CONFIG.addField(new FieldDefinition2("temp_cal_max_temperature",124,131,1.0,0.0,"",false,SINT16));
        CONFIG.addField(new FieldDefinition2("temp_cal_min_temperature",125,131,1.0,0.0,"",false,SINT16));
        // The four definitions from 126 to 129 are UINT16 with unit "s"; data_15 refers to each of
        // them once, with 16.
        CONFIG.addField(new FieldDefinition2("temp_cal_low_time",126,132,1.0,0.0,"s",false,UINT16));
        CONFIG.addField(new FieldDefinition2("temp_cal_rise_time",127,132,1.0,0.0,"s",false,UINT16));
        CONFIG.addField(new FieldDefinition2("temp_cal_high_time",128,132,1.0,0.0,"s",false,UINT16));
        CONFIG.addField(new FieldDefinition2("temp_cal_total_time",129,132,1.0,0.0,"s",false,UINT16));
        // The target of the three consecutive 130 components in data_15.
        CONFIG.addField(new FieldDefinition2("accel_cfg",130,2,1.0,0.0,"",false,UINT8));
        // 131 to 136 are consecutive UINT8 definitions; data_15 refers to each of them once, in
        // the same order, with 8.
        CONFIG.addField(new FieldDefinition2("accel_cfg_version",131,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("accel_sens_shift_bits",132,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("accel_offset_shift_bits",133,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("accel_variance_shift_bits",134,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("temperature_shift_bits",135,2,1.0,0.0,"",false,UINT8));
        CONFIG.addField(new FieldDefinition2("temperature_variance_shift_bits",136,2,1.0,0.0,"",false,UINT8));
        // CHECKSUM is the last alias and is used only by the next definition, which still pairs it
        // with 2.
        final BaseType CHECKSUM = BaseType.CHECKSUM;
        // 252 is added before 251, so the definitions at the end are not in ascending number
        // order; neither number is referred to by any component.
        CONFIG.addField(new FieldDefinition2("checksum",252,2,1.0,0.0,"",false,CHECKSUM));
        // Last addField call, so pad takes the final position in fields, after checksum.
        CONFIG.addField(new FieldDefinition2("pad",251,13,1.0,0.0,"",false,BYTE));
    }
    
}
