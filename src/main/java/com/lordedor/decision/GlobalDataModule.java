/*
 * Carries the decision between screens as a Serializable intent extra and turns it into scores.
 * generateActivityReasonData collects distinct reasons and lists every unordered pair at default
 * level 2. generateMatrixB sets numA and numB and marks which reasons each choice has.
 * generateMatrixA turns pair levels into a reciprocal matrix handed to AHPComputeWeight with
 * rateA, and generateResult then sums each choice's marked weights. Arrays are sized for 100
 * entries.
 */
package com.lordedor.decision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalDataModule implements Serializable {

	private static final long serialVersionUID = 2775673239741279045L;
	public List<Map<String, Object>> activityWhatData = new ArrayList<Map<String, Object>>();
	public List<Map<String, Object>> activityReasonData = new ArrayList<Map<String, Object>>();
	private List<String> reasonList;
	public double[] result = new double[100];
	private double[][] matrixA;
	private double[] rateA;
	private List<double[]> rateB;
	public int numA = 0;
	public int numB = 0;
	public double CR;
	public boolean hasEmptyString = true;
	
	public GlobalDataModule(){
		this.matrixA = new double[100][100];
		this.rateA = new double[100];
		this.rateB = new ArrayList<double[]>();
		// A diagonal of 1 rates each reason equal to itself; generateMatrixA only writes
		// off-diagonal cells.
		for(int i = 0;i < 100;i++)
			this.matrixA[i][i] = 1;
	}
	
	public void generateActivityReasonData(){
		// 收集所有类别生成类别列表reasonList
		Boolean resonNoExist = true;
		reasonList = new ArrayList<String>();
		hasEmptyString = false;
		for (int i = 0; i < activityWhatData.size(); i++) {
			// Trailing commas yield no entries, but "a,,b" yields an empty reason, which sets
			// hasEmptyString.
			String[] tmpStrArray = activityWhatData.get(i).get("reason")
					.toString().split(",");
			for (int j = 0; j < tmpStrArray.length; j++) {
				resonNoExist = true;
				for (int k = 0; k < reasonList.size(); k++) {
					if (reasonList.get(k).equals(tmpStrArray[j])) {
						resonNoExist = false;
					}
				}
				// 如果类别不在列表中，加入
				if (resonNoExist) {
					if(tmpStrArray[j].equals(""))
						hasEmptyString = true;
					reasonList.add(tmpStrArray[j]);
				}
			}
		}
		// 生成所有类别比较项目数组
		activityReasonData = new ArrayList<Map<String, Object>>();
		// 用双重循环实现组合
		for (int i = 0; i < reasonList.size(); i++) {

			// Pairs every reason with those after it: reasons a, b, c give a–b, a–c, b–c, the
			// order generateMatrixA walks with num.
			for (int j = i + 1; j < reasonList.size(); j++) {
				Map<String, Object> reason = new HashMap<String, Object>();
				reason.put("name", "“" + reasonList.get(i) + "”相比“"
						+ reasonList.get(j) + "”");
				// 默认为两端中央
				reason.put("seekbar", "2");
				activityReasonData.add(reason);
			}
		}
	}
	// 根据五级程度计算评分
	public void generateMatrixA(){
		// numA must equal the reason count the pairs were built from, since num indexes
		// activityReasonData in the same i<j order.
		for (int i = 0, num = 0; i < numA; i++) {
			for (int j = i + 1; j < numA; j++) {
				// 从SeekBar获得等级,分别填入matrixA的x,y以及对称点
				int tmpNum = Integer.parseInt(activityReasonData.get(num)
						.get("seekbar").toString());
				double tmpA = 1;
				// Levels 0..4 map to 9, 5, 1, 0.2 and 1/9, and the mirror cell gets the
				// reciprocal, so level 1 on pair (0,2) stores 5 and 0.2.
				switch (tmpNum) {
				case 0:
					tmpA = 9;
					break;
				case 1:
					tmpA = 5;
					break;
				case 2:
					tmpA = 1;
					break;
				case 3:
					tmpA = 0.2;
					break;
				case 4:
					tmpA = 1.0 / 9.0;
					break;
				}
				matrixA[i][j] = tmpA;
				matrixA[j][i] = 1.0 / tmpA;
				num++;
			}
		}
		// 计算权重rateA
		AHPComputeWeight ahp = new AHPComputeWeight();
		ahp.weight(matrixA, rateA, numA);
		CR = ahp.CR;
	}
	// 根据被选需求里是否有对应需求生成评分
	public void generateMatrixB(){
		numA = reasonList.size();
		numB = activityWhatData.size();
		// 清空之前的相对于各需求的权重项
		rateB = new ArrayList<double[]>();
		String tmpStr;
		Boolean hasReason = false;
		for (int i = 0; i < numB; i++) {
			double tmpRateB[] = new double[100];
			for (int j = 0; j < numA; j++) {
				hasReason = false;
				tmpStr = reasonList.get(j);
				String[] tmpStrArray = activityWhatData.get(i).get("reason")
						.toString().split(",");
				for (int k = 0; k < tmpStrArray.length; k++) {
					if (tmpStrArray[k].equals(tmpStr)) {
						hasReason = true;
					}
				}
				if (hasReason) {
					tmpRateB[j] = 1;
				} else {
					tmpRateB[j] = 0;
				}

			}
			rateB.add(tmpRateB);
		}
	}
	// 计算权重乘积并累加 result = rateA x rateB
	public void generateResult(){
		// For rateA 0.5, 0.3, 0.2 and a choice having the first and third reasons, result is 0.5 +
		// 0.2 = 0.7.
		for (int i = 0; i < numB; i++) {
			result[i] = 0;
			for (int j = 0; j < numA; j++) {
				result[i] += rateA[j] * rateB.get(i)[j];
			}

		}
	}
}
