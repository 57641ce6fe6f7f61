// Stand-in for the qmsp SDK's configuration class, under the name w8.a_2 that
// com.tencent.qmsp.sdk.u.U uses (outside code no registry serves). U only passes it along to w8.f_2.
package w8;

public class a_2 {
}
